/*
 * Collects uploaded feedback image paths one per emission and submits the feedback once every
 * selected image has an uploaded path.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;

import androidx.lifecycle.Observer;

public final class FeedbackImagesObserver implements Observer {
    public final FeedbackActivity activity;

    public FeedbackImagesObserver(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        String path = (String) object;
        activity.uploadImages.add(path);
        // Submission fires only when the two counts become equal. The first three paths fill path1
        // to path3 in order and unused slots stay as empty strings. For example, two uploads give
        // path3 as "". Any paths after the third are not passed.
        if (activity.uploadImages.size() == activity.selectedImages.size()) {
            String path1 = "", path2 = "", path3 = "";
            for (int i = 0; i < activity.uploadImages.size(); i++) {
                if (i == 0) {
                    path1 = activity.uploadImages.get(i);
                } else if (i == 1) {
                    path2 = activity.uploadImages.get(i);
                } else if (i == 2) {
                    path3 = activity.uploadImages.get(i);
                }
            }
            activity.submitFeedback(activity.feedbackType, activity.content, activity.contact, path1, path2, path3);
        }
    }
}
