package app.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import app.ads2.ToastHelper;
import app.resources.StringIds;

import java.io.File;

/**
 * this shareHelper provides certain Share feature to be used to apps
 */

public class ShareHelper {

    private static ShareHelper instance;
    /**
     * Replaced on each getInstance call; every method uses it to read strings and start
     * activities.
     */
    private Context context;


    private ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * Every call gets the same instance, which from then on uses the context of that call, so a
     * destroyed activity's context is not kept in use.
     */
    public static ShareHelper getInstance(Context context) {
        if(instance == null)
            instance = new ShareHelper(context);
        else
            instance.context = context;

        return instance;
    }


    /**
     * For "text/plain" data is the text itself; for any other type data is a file path sent as a
     * file URI. The chooser and the share intent get NEW_TASK, so a non-activity context also works.
     */
    public void shareToGooglePlus(String type, String data) {

        disableFileUriExposure();

        try
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.google.android.apps.plus");
            String appDescription = context.getString(StringIds.share_title);

            // The type is compared exactly, so "text/plain; charset=utf-8" takes the file-path
            // branch.
            if(type.equals("text/plain")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, data);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            } else {
                // A file gets a caption made of the share title followed by the app's store page
                // URL.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by "+ appDescription +" " + ":" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data)));
            }
            shareIntent.setType(type);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(shareIntent, context.getString(StringIds.share_title)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch (ActivityNotFoundException e)
        {
            // The trace is printed and the user sees a toast instead of the error propagating.
            e.printStackTrace();
            ToastHelper toast = ToastHelper.getInstance(context);
            toast.show("Please install Google+ to use this function!");

        }
    }

    /**
     * Same text/file handling as shareToGooglePlus, but aimed at Instagram with a fixed
     * placeholder caption. No NEW_TASK flag is set, so context must be an activity.
     */
    public void shareToInstagram(String type, String data) {
        disableFileUriExposure();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        try {

            shareIntent.setType(type);
            if(type.equals("text/plain")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, data);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data)));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            }

            shareIntent.setPackage("com.instagram.android");

            context.startActivity(Intent.createChooser(shareIntent, context.getString(StringIds.share_title)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper toast = ToastHelper.getInstance(context);
            toast.show("Please install Instagram app to use this function!");
        }

    }

    /**
     * Same as shareToGooglePlus, aimed at Messenger.
     */
    public void shareToMessenger(String type, String data) {

        disableFileUriExposure();

        try
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca");
            String appDescription = context.getString(StringIds.share_title);

            if(type.equals("text/plain")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, data);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            } else {
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by "+ appDescription +" " + ":" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data)));
            }
            shareIntent.setType(type);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(shareIntent, context.getString(StringIds.share_title)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
            ToastHelper toast = ToastHelper.getInstance(context);
            toast.show("Please install FB Messenger to use this function!");

        }
    }

    /**
     * Shares to any app, using the store page URL as the file caption; see shareWithFallback.
     */
    public void shareWithStoreLink(String type, String data) {

        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        shareWithFallback(type, data,  context.getString(StringIds.share_title),url);
    }

    /**
     * Same as shareToGooglePlus, aimed at Twitter.
     */
    public void shareToTwitter(String type, String data) {

        disableFileUriExposure();

        try
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            String appDescription = context.getString(StringIds.share_title);

            if(type.equals("text/plain")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, data);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            } else {
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by "+ appDescription +" " + ":" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data)));
            }
            shareIntent.setType(type);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(shareIntent, context.getString(StringIds.share_title)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
            ToastHelper toast = ToastHelper.getInstance(context);
            toast.show("Please install Twitter to use this function!");

        }
    }

    /**
     * Same as shareToInstagram, aimed at WhatsApp.
     */
    public void shareToWhatsApp(String type, String data) {
        disableFileUriExposure();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        try {

            shareIntent.setType(type);
            if(type.equals("text/plain")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, data);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data)));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            }

            shareIntent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(shareIntent, context.getString(StringIds.share_title)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper toast = ToastHelper.getInstance(context);
            toast.show("Please install Facebook app to use this function!");
        }
    }

    /**
     * Same as shareToInstagram, aimed at Facebook.
     */
    public void shareToFacebook(String type, String data) {
        disableFileUriExposure();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        try {

            shareIntent.setType(type);
            if(type.equals("text/plain")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, data);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data)));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            }

            shareIntent.setPackage("com.facebook.katana");
            context.startActivity(Intent.createChooser(shareIntent, context.getString(StringIds.share_title)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper toast = ToastHelper.getInstance(context);
            toast.show("Please install Facebook app to use this function!");
        }
    }

    /**
     * disableDeathOnFileUriExposure is a hidden static method, so it is found by reflection and
     * invoked with a null receiver. Below Android N nothing is done. If the call fails, the trace
     * is printed and sharing goes ahead.
     */
    public void disableFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void shareWithFallback(String type, String data, String description, String url) {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            File file = null;

            if (!type.equals("text/plain"))
                file = new File(data);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType(type);

            // Only non-text types become a file. A file share carries url as its text; a text
            // share carries data as its text.
            if(file != null) {
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                share.putExtra(Intent.EXTRA_TEXT, url);
            }
            else {
                share.putExtra (Intent.EXTRA_TEXT, data);
                share.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            }

            // Set after both branches, so description replaces any subject set above.
            share.putExtra(Intent.EXTRA_SUBJECT, description);

            // When no installed app accepts the send intent, the user is sent to this app's own
            // store listing instead.
            if ((context.getPackageManager().queryIntentActivities(share, 0)).size() > 0 ) {
                context.startActivity(Intent.createChooser(share, context.getResources().getString(StringIds.share_title)));
            }

            else
                openStoreListing(context.getPackageName());
        } catch(Exception e) {

        }
    }


    public void openStoreListing(String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
