/*
 * Drives the settings screen reached from the Mine tab while logged in as a group lead. Each test
 * opens SettingActivity from the intent the Mine tab started, then builds any further screen from
 * the next started intent. The avatar is handed back through a faked picker result and checked by
 * downloading it. The nickname is changed in its edit screen, and lifecycle pauses and resumes
 * make each screen read its data again. The rest covers the notification switch, cache clearing,
 * About and logout, ending on the logged-out Mine tab.
 */
package com.tortavo.huafen.ui.mine;

import static com.tortavo.huafen.ui.mine.MineTestSupport.login;
import static com.tortavo.huafen.ui.mine.MineTestSupport.nextStarted;
import static com.tortavo.huafen.ui.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.SettingSwitchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J20: settings opened from Mine: avatar, nickname, about, cache, notification switch, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Kept so the test can pause and resume MainActivity later, which makes Mine reload the user
     * from the server.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        MineTestSupport.loggedOut();
        login("13800000002", "huafen002");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        main.findViewById(R.id.tab_mine_tv).performClick();
        AppTestSupport.idleFor(100);
        // The group-code entry only appears once the group lead's user info has loaded, so tests
        // start from a filled-in Mine tab.
        waitFor(() -> main.findViewById(R.id.create_group_code_sl).getVisibility() == View.VISIBLE);
    }

    /**
     * Consumes the next started intent, fails if it targets another class, and builds that
     * activity from the same intent so its extras arrive.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    private String mineName() {
        return ((TextView) main.findViewById(R.id.user_name_tv)).getText().toString();
    }

    @Test
    public void avatarAndNicknameChangesShowOnMine() throws Exception {
        MineTestSupport.clearStarted();
        main.findViewById(R.id.setting_sl).performClick();
        ActivityController<SettingActivity> settingController = open(SettingActivity.class);
        SettingActivity setting = settingController.get();

        // the avatar: PictureSelector hands back the picked (cropped) picture
        setting.findViewById(R.id.avatar_rl).performClick();
        // The avatar row launches the picker for a result; its intent is needed to deliver the
        // result back to the same request.
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        // A small file in the app cache stands in for the cropped picture the picker would return.
        File picked = new File(setting.getCacheDir(), "avatar-crop.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picked.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getAbsolutePath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The result is packed by the picker library itself, so the screen reads it the same way
        // as a real pick.
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        // The stored header image URL changes to one containing "UserAvatar" only after the upload
        // and profile update have completed.
        waitFor(() -> UserInfoManager.getInstanse().getUserInfo().getHeaderImg().contains("UserAvatar"));
        String avatarUrl = UserInfoManager.getInstanse().getUserInfo().getHeaderImg();
        // Downloading the URL and comparing bytes shows that the uploaded file, not just a new
        // URL, reached storage.
        try (InputStream in = new URL(avatarUrl).openStream()) {
            assertArrayEquals("the object storage serves the upload", bytes, in.readAllBytes());
        }

        // the nickname
        setting.findViewById(R.id.nick_name_rl).performClick();
        EditNameActivity edit = open(EditNameActivity.class).get();
        ((EditText) edit.findViewById(R.id.nick_name_et)).setText("新团长");
        edit.findViewById(R.id.commit_tv).performClick();
        // The edit screen finishes only after the commit has been handled, so waiting on it waits
        // for the save.
        waitFor(edit::isFinishing);
        // Pausing and resuming lets the settings screen reread the nickname on resume.
        settingController.pause().resume();
        assertEquals("新团长", ((TextView) setting.findViewById(R.id.nick_name_tv)).getText().toString());
        settingController.pause().stop().destroy();

        // back on Mine, as the server now has it
        mainController.pause().resume();
        waitFor(() -> mineName().equals("新团长"));
        // The avatar URL must survive that refetch unchanged.
        assertEquals(avatarUrl, UserInfoManager.getInstanse().getUserInfo().getHeaderImg());
    }

    @Test
    public void switchCacheAboutAndLogout() {
        MineTestSupport.clearStarted();
        main.findViewById(R.id.setting_sl).performClick();
        SettingActivity setting = open(SettingActivity.class).get();

        SettingSwitchView notification = setting.findViewById(R.id.notification_ssv);
        // The switch starts checked, and one click must store the opposite state.
        assertTrue(notification.isChecked());
        notification.findViewById(R.id.switch_btn).performClick();
        assertFalse(DataConfigManager.getInstanse().getNotifibationOpenStatus());

        setting.findViewById(R.id.cache_rl).performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // After clearing, the shown cache size drops to "0MB".
        assertEquals("0MB", ((TextView) setting.findViewById(R.id.cache_size_tv)).getText().toString());

        setting.findViewById(R.id.about_rl).performClick();
        open(AboutWeActivity.class);

        setting.findViewById(R.id.logout_tv).performClick();
        // Logout asks for confirmation first; the right-hand button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn_tv).performClick();
        // The settings screen finishes once logout completes, after which the stored login is
        // gone.
        waitFor(setting::isFinishing);
        assertFalse(UserInfoManager.getInstanse().isLogin());
        // Mine falls back to its logged-out name and hides the group-lead entry.
        waitFor(() -> mineName().equals("注册/登录"));
        assertEquals(View.GONE, main.findViewById(R.id.create_group_code_sl).getVisibility());
    }
}
