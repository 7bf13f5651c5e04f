/*
 * Receives a bitmap from a Glide load and hands it, with the owning OrdersFragment, to a
 * CropImageTask. That task runs on the RxJava IO scheduler, and its item or error reaches
 * ConfirmDialogConsumer or ErrorConsumer on the main thread. The Disposable is stored in the
 * fragment's disposable field, replacing any earlier one, so the fragment can cancel the work.
 */
package app.home.callbacks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget extends CustomTarget<Bitmap> {
    public final OrdersFragment fragment;
    public BitmapTarget(OrdersFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        fragment.disposable = Observable.create(new CropImageTask(fragment, bitmap))
                .subscribeOn(Schedulers.io()) // 指定线程池线程中执行下面代码
                .observeOn(AndroidSchedulers.mainThread()) // 指定最下面的观察者运行在主线程中
                .subscribe(new ConfirmDialogConsumer(fragment), new ErrorConsumer(fragment));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
