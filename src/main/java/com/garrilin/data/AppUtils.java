/*
 * Static helpers shared across the app: AES-CBC encryption of strings under AppConfig.secretKey, a
 * label for a customer's role code, package and foreground checks, Glide image loading, toasts and
 * a Firebase call. The static fields hold the signed-in session, and logout is the one place that
 * resets it, wipes saved preferences and restarts the process. encrypt and decrypt share one
 * format, Base64 of the IV bytes followed by the ciphertext, so the output of one is the input of
 * the other.
 */
package com.garrilin.data;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.MainThreadExecutor;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garrilin.AppConfig;
import com.garrilin.DrawableRes;
import com.garrilin.OkHttpUtils;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppUtils {

    /**
     * Session token; logout puts it back to the empty string.
     */
    public static String authToken = "";
    /**
     * Signed-in customer; logout swaps in a fresh Customer rather than null, so code reading it
     * afterwards gets an empty object.
     */
    public static Customer currentUser = new Customer();
    public static ArrayList cachedList = new ArrayList();
    public static String imageBaseUrl = "";
    public static String cachedValue = "";

    /**
     * Reverses encrypt: the first 16 decoded bytes are the IV and the rest is ciphertext, so a
     * 48-byte decode gives an IV from bytes 0 to 15 and 32 ciphertext bytes from offset 16. A
     * wrong key length, bad Base64, too few bytes or bad padding all land in the catch and return
     * HexString's value for null.
     */
    public static String decrypt(String encoded) {
        String key = AppConfig.secretKey;
        try {
            // AES accepts only 16, 24 or 32 byte keys; the check counts characters, and the key is
            // then used as its UTF-8 bytes.
            if (key.length() != 16 && key.length() != 24 && key.length() != 32) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }
            byte[] decode = Base64.decode(encoded, 0);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(decode, 0, 16);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, secretKeySpec, ivParameterSpec);
            String plain = new String(instance.doFinal(decode, 16, decode.length - 16));
            HexString.toHex(ivParameterSpec.getIV());
            return new HexString(plain).value;
        } catch (Throwable th) {
            th.printStackTrace();
            th.getMessage();
            return new HexString(null).value;
        }
    }

    /**
     * The IV is the UTF-8 bytes of HexString.toHex applied to 8 random bytes. CBC needs exactly 16
     * IV bytes, so any other length makes init throw and the method returns HexString's value for
     * null. The IV is written ahead of the ciphertext so decrypt can read it back from offset 0.
     */
    public static String encrypt(String plain) {
        String key = AppConfig.secretKey;
        try {
            if (key.length() != 16 && key.length() != 24 && key.length() != 32) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }
            SecureRandom secureRandom = new SecureRandom();
            byte[] randomBytes = new byte[8];
            secureRandom.nextBytes(randomBytes);
            byte[] bytes = HexString.toHex(randomBytes).getBytes("UTF-8");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE; PKCS5 padding rounds the ciphertext up to whole
            // 16-byte blocks, so 20 plaintext bytes become 32.
            instance.init(1, secretKeySpec, ivParameterSpec);
            byte[] doFinal = instance.doFinal(plain.getBytes("UTF-8"));
            ByteBuffer allocate = ByteBuffer.allocate(bytes.length + doFinal.length);
            allocate.put(bytes);
            allocate.put(doFinal);
            return new HexString(Base64.encodeToString(allocate.array(), 0)).value;
        } catch (Throwable th) {
            th.printStackTrace();
            th.getMessage();
            return new HexString(null).value;
        }
    }

    /**
     * The exact match on "1" comes before the prefix checks, so "1" is MASTER ADMIN while "12"
     * matches no prefix and falls to ALL; "35" gives MASTER DISTRIBUTOR. A null roleCode throws
     * NullPointerException.
     */
    public static String roleName(Customer customer) {
        String role;
        String roleCode = customer.roleCode;
        if (roleCode.equals(String.valueOf(1))) {
            role = "MASTER ADMIN";
        } else if (roleCode.startsWith(String.valueOf(3))) {
            role = "MASTER DISTRIBUTOR";
        } else if (roleCode.startsWith(String.valueOf(4))) {
            role = "DISTRIBUTOR";
        } else if (roleCode.startsWith(String.valueOf(5))) {
            role = "RETAILER";
        } else if (roleCode.startsWith(String.valueOf(6))) {
            role = "CUSTOMER";
        } else if (roleCode.startsWith(String.valueOf(2))) {
            role = "WHITE LABEL";
        } else if (roleCode.startsWith(String.valueOf(7))) {
            role = "API USER";
        } else {
            role = "ALL";
        }
        return role;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't installed, which the
     * catch turns into false.
     */
    public static Boolean isPackageInstalled(AppCompatActivity activity, String packagename) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app_installed;
    }

    /**
     * Compares the top activity's package in the most recent task with this app's; an empty task
     * list or any other exception gives false.
     */
    public static boolean isAppInForeground(Context context) {
        Boolean bool = Boolean.FALSE;
        try {
            return ((ActivityManager) context.getSystemService("activity"))
                    .getRunningTasks(1)
                    .get(0)
                    .topActivity
                    .getPackageName()
                    .equals(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return bool;
        }
    }

    /**
     * An empty url shows the gray placeholder at once; otherwise Glide shows it while loading and
     * caches on disk. A null url throws at equals and is only logged.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        try {
            if (!url.equals("")) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestManager requestManager = Glide.with(context);
                requestManager.asDrawable()
                        .load(url)
                        .placeholder(DrawableRes.gray_background)
                        .apply(options)
                        .into(imageView);
            } else {
                imageView.setImageResource(DrawableRes.gray_background);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The preferences are cleared with commit, which writes synchronously, so the data is gone
     * before System.exit ends the process; the launch activity is started as a new task root just
     * before that, so the app reopens at its start screen with no session.
     */
    public static void logout(Context context) {
        authToken = "";
        currentUser = new Customer();
        SharedPreferences.Editor edit = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
        SharedPreferences.Editor editClear = context.getSharedPreferences("notif_pref", Context.MODE_PRIVATE).edit();
        editClear.clear();
        editClear.commit();
        context.startActivity(Intent.makeRestartActivityTask(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent()));
        System.exit(0);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Gets the FirebaseMessaging instance of the default FirebaseApp while holding the
     * FirebaseMessaging class lock, chains work built from topic onto TaskExecutors.MAIN_THREAD,
     * and hands the resulting task an OkHttpUtils listener built with 16.
     */
    public static void subscribeToTopic(String topic) {
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        com.google.android.gms.tasks.q topicsTask = messaging.h_3;
        androidx.core.view.inputmethod.b subscribe = new androidx.core.view.inputmethod.b(9, topic);
        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        com.google.android.gms.tasks.q result = new com.google.android.gms.tasks.q();
        com.google.android.gms.tasks.n continuation = new com.google.android.gms.tasks.n(executor, subscribe, result);
        topicsTask.b_3.e(continuation);
        topicsTask.s();
        result.addOnCompleteListener(new OkHttpUtils(16));
    }
}
