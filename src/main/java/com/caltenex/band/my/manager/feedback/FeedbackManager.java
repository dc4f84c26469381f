/*
 * Sets up the feedback SDK once and opens its feedback screen.
 */
package com.caltenex.band.my.manager.feedback;

import android.app.Application;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.caltenex.band.my.R;

public class FeedbackManager {

    private static final String APP_KEY = "YOUR_FEEDBACK_APP_KEY";
    private static final String APP_SECRET = "YOUR_FEEDBACK_APP_SECRET";

    private static FeedbackManager instance;

    /**
     * Initialises FeedbackAPI with the key pair and sets the back icon; this runs only when the
     * single instance is built.
     */
    private FeedbackManager(Application application) {
        FeedbackAPI.init(application, APP_KEY, APP_SECRET);
        FeedbackAPI.setBackIcon(R.drawable.selector_title_back);
    }

    /**
     * Only the application from the first call is used; later calls return the existing instance
     * and ignore their argument.
     */
    public static FeedbackManager getInstance(Application application) {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager(application);
                }
            }
        }
        return instance;
    }

    public void openFeedback() {
        // openFeedback can only be called on an instance, so FeedbackAPI has been initialised by
        // then.
        FeedbackAPI.openFeedbackActivity();
    }
}
