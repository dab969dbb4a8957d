/*
 * Checks in the background whether the store page lists a version other than the installed one
 * and, if it does, offers an update dialog on activity. doInBackground scrapes the version text
 * and records in succeeded whether that worked. onPostExecute, which AsyncTask runs on the main
 * thread afterwards, reads succeeded and compares the versions. activity and context must be set
 * before execute is called.
 */
package com.garrilin.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.garrilin.DrawableRes;
import com.garrilin.HomeActivity;
import com.garrilin.HomeNavListener;
import com.garrilin.HomeUpdateListener;
import com.garrilin.StringRes;

import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;
import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public final class UpdateCheckTask extends AsyncTask {

    public HomeActivity activity;
    public Context context;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes the write
     * visible there.
     */
    public boolean succeeded;
    public String latestVersion;
    /**
     * Returned on every path but assigned only after a successful scrape, so a failure returns its
     * earlier value, which is null for a fresh task.
     */
    public String fallbackVersion;
    public boolean updateAvailable;

    @Override
    public final Object doInBackground(Object[] objArr) {
        try {
            succeeded = true;
            // When offline, no request is made and the code below sets succeeded to false.
            if (NetworkCheck.isConnected(context)) {
                Connection connection = Jsoup.connect(Endpoints.storeUrl);
                // Both connecting and reading time out after 60 s.
                connection.timeout(60000);
                Elements elements = connection.get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)");
                fallbackVersion = (elements.isEmpty() ? null : elements.get(0)).ownText();
                return fallbackVersion;
            }
        } catch (Exception e) {
            e.printStackTrace();
            succeeded = false;
            return fallbackVersion;
        } catch (Throwable th) {
            succeeded = false;
            return fallbackVersion;
        }
        // Without a connection the store was not asked.
        succeeded = false;
        return fallbackVersion;
    }

    @Override
    public final void onPostExecute(Object s) {
        String string = (String) s;
        if (succeeded) {
            latestVersion = string;
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Any difference, ignoring case, counts as an update, including a store version older
            // than the installed one.
            if (packageInfo.versionName.equalsIgnoreCase(latestVersion)) {
                updateAvailable = false;
            } else {
                updateAvailable = true;
            }
            if (updateAvailable) {
                DialogTitle title = new DialogTitle(
                        activity.getResources().getString(StringRes.app_name),
                        TextAlignment.CENTER);
                DialogMessage<String> message = DialogMessage.text(
                        activity.getResources().getString(StringRes.app_update_available),
                        TextAlignment.CENTER);
                // The update button runs HomeNavListener and the decline button runs
                // HomeUpdateListener, each given the activity.
                DialogButton updateButton =
                        new DialogButton(
                                activity.getResources().getString(StringRes.update_now),
                                DrawableRes.ic_baseline_exit_to_app_24,
                                new HomeNavListener(activity));
                new dev.shreyaspatil.MaterialDialog.e(
                                activity,
                                title,
                                message,
                                updateButton,
                                new DialogButton(
                                        activity.getResources().getString(StringRes.no),
                                        DrawableRes.ic_baseline_close_24,
                                        new HomeUpdateListener(activity)))
                        .d();
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
