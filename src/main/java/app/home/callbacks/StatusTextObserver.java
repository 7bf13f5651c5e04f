/*
 * Calls Beauty.BeautyVersion() and Integer.parseInt on each observed string; a null or non-numeric
 * string makes parseInt throw NumberFormatException.
 */
package app.home.callbacks;

import com.idphoto.Beauty;

import androidx.lifecycle.Observer;

/**
 * 美颜等级
 */
public final class StatusTextObserver implements Observer<String> {

    public final BeautyFragment fragment;

    public StatusTextObserver(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String beautyLevel) {
        Beauty.BeautyVersion();
        Integer.parseInt(beautyLevel);
    }
}
