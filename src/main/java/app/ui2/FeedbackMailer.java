/*
 * Function that opens a mail chooser to send feedback text to a fixed feedback address, with the
 * app name in the subject. invoke treats a null message as an empty body. If starting the chooser
 * throws, it shows an error dialog instead.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;

import app.media.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.app.imageviewer.MainActivity;

public final class FeedbackMailer implements Function1<String, Unit> {
    public final MainActivity activity;

    @Override
    public Unit invoke(String feedback) {
        Context context = this.activity;
        if (feedback == null) {
            feedback = "";
        }
        String name = context.getString(app.commons.R.string.app_name);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.TEXT", feedback);
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback for " + name);
        // The text/html type limits the chooser to apps that accept that MIME type.
        intent.setType("text/html");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, "Send Mail"));
        } catch (Exception e) {
            DialogHelper.companion.showError(context, "No app found to send mail");
        }
        return Unit.INSTANCE;
    }

    public FeedbackMailer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
