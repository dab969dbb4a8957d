package com.garrilin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.data.AppUtils;
import com.garrilin.data.NetworkCheck;
import com.garrilin.data.TaskHandler;

import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;
import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

/**
 * The launcher. With a saved login it asks for the PIN, otherwise for the login; with no network it
 * first offers to retry. IsNotification marks a start from a push notification, whose messages
 * show once the home screen opens.
 */
public class MainActivity extends AppCompatActivity {
    public static boolean openedFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_main);
        if (getIntent().getBooleanExtra("IsNotification", false)) {
            openedFromNotification = true;
        }
        proceed();
    }

    private void proceed() {
        if (!NetworkCheck.isConnected(this)) {
            new dev.shreyaspatil.MaterialDialog.e(this,
                    new DialogTitle(getString(StringRes.no_internet), TextAlignment.CENTER),
                    DialogMessage.text(getString(StringRes.no_internet_msg), TextAlignment.CENTER),
                    new DialogButton(getString(StringRes.retry), DrawableRes.ic_baseline_replay_24,
                            new TaskHandler(0, this)),
                    new DialogButton(getString(StringRes.cancel), DrawableRes.ic_baseline_close_24,
                            new OkHttpUtils(10))).d();
            return;
        }
        SharedPreferences login = getSharedPreferences("login_pref", MODE_PRIVATE);
        if (login.contains("password") && login.contains("customer_id")) {
            AppUtils.authToken = login.getString("customer_id", "");
            startActivity(new Intent(this, EnterPIN.class).putExtra("isLogin", true));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    /** The retry button of the no-network dialog. */
    public void onDialogConfirmed() {
        proceed();
    }
}
