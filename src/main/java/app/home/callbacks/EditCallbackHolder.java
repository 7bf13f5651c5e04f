/*
 * Keeps a BeautyFragment reference for the save-photo listener; the class body holds only that
 * field and its constructor.
 */
package app.home.callbacks;

import app.ui.dialog.PrivacyDialogFragment;

/**
 * 保存照片监听
 */
public class EditCallbackHolder implements PrivacyDialogFragment.SavePhotoListener {

    public final BeautyFragment fragment;

    /**
     * 构造函数
     * @param viewModel PhotoEditViewModel实例
     */
    public EditCallbackHolder(BeautyFragment viewModel) {
        this.fragment = viewModel;
    }
}
