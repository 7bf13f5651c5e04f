/*
 * Handles a tap on a service message. It removes a fixed string-resource text from the message and
 * copies the rest to the clipboard. When the copy succeeds it shows a toast and launches the
 * launcher activity named in the ComponentName. A failed copy shows a different toast and launches
 * nothing.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.CommonUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;
import com.dralafen.hmidphoto.mvvm.view.adapter.ServiceMessageAdapter;

public final class OpenWeChatClickListener implements View.OnClickListener {
    public final ServiceMessageAdapter adapter;
    public final ServiceMessageResponse response;

    public OpenWeChatClickListener(ServiceMessageAdapter adapter, ServiceMessageResponse response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public final void onClick(View it) {
        BaseQuickAdapter adapter = this.adapter;
        ServiceMessageResponse response = this.response;
        // String.replace removes every literal occurrence of the resource text, not just the
        // first.
        String text = response.getMsgText().replace(adapter.mContext.getResources().getString(2131689969), "");
        if (CommonUtils.copyToClipboard(adapter.mContext, text)) {
            Context mContext = adapter.mContext;
            ToastUtils.show(mContext, mContext.getResources().getString(2131690038));
            // Launch WeChat after the text was copied
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                ComponentName name = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory("android.intent.category.LAUNCHER");
                // NEW_TASK is required because mContext need not be an Activity, and starting an
                // activity from a non-Activity context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(name);
                adapter.mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Context mContext = adapter.mContext;
            ToastUtils.show(mContext, mContext.getResources().getString(2131690033));
        }
    }
}
