/*
 * Tests login, registration with an SMS code, and password reset against the server's users,
 * sessions and messages tables. The logIn helper types the fields, submits and waits for the login
 * screen to close. The requestCode helper reads the texted code from `server.state.lastSms`. The
 * code token arrives asynchronously, so submitOnceTokenArrived taps submit repeatedly until the
 * screen stops asking for a code first.
 */
package ralranor.me.com.ralranor.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.main.MainActivity;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login, register with an SMS code and password reset, as reached from the user centre's login prompt. */
public class LoginTest extends StandInTest {

    @Test
    public void loginFromUserCentreStoresSession() throws Exception {
        AppConfigUtil.getsInstance().setRegisterApp("test-client");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_user);
        click(main, R.id.userCenter_not_login_tip);
        LoginActivity login = launch(waitForStarted(main));

        logIn(login, "13800000000", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JsonObject session = server.state.find("sessions", "session_id", AppConfigUtil.getsInstance().getSessionId());
        assertEquals("1", State.str(session, "user_id"));
        assertEquals("test-client", State.str(session, "client_key"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_mobile, "13800000000");
        click(login, R.id.login_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_password, "654321");
        click(login, R.id.login_submit);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "手机号或密码错误".equals(snackbarText(login));
            }
        });
        assertFalse(login.isFinishing());
        assertFalse(AppConfigUtil.getsInstance().isLogin());
        assertEquals(0, server.state.table("sessions").size());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_register);
        RegisterActivity register = launch(waitForStarted(login));

        String code = requestCode(register, "13911112222");
        TextView getCode = (TextView) register.findViewById(R.id.register_get_yanzhengma);
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        type(register, R.id.register_password, "abc123");
        type(register, R.id.register_password2, "abc123");
        type(register, R.id.register_code, code);
        type(register, R.id.register_tuijianma, "13800000000");
        submitOnceTokenArrived(register);

        JsonObject user = server.state.find("users", "mobile_phone", "13911112222");
        assertEquals("1", State.str(user, "parent_id"));
        assertEquals("8", State.str(server.state.where("messages", "user_id", "1").get(2), "msg_type"));
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13911112222", "abc123");
        assertEquals(State.str(user, "user_id"), State.str(server.state.find("sessions", "session_id", AppConfigUtil.getsInstance().getSessionId()), "user_id"));
    }

    @Test
    public void registerChecksEveryFieldAndTheCode() throws Exception {
        final RegisterActivity register = launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        click(register, R.id.register_submit);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        click(register, R.id.register_get_yanzhengma);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String code = requestCode(register, "13911113333");
        type(register, R.id.register_mobile, "");
        int[] fields = {R.id.register_mobile, R.id.register_password, R.id.register_password2, R.id.register_code, R.id.register_tuijianma};
        String[] prompts = {"请输入手机号", "请输入密码", "请输入确认密码", "请输入验证码", "请输入推荐码"};
        String[] values = {"13911113333", "abc123", "abc123", String.format("%06d", (Integer.parseInt(code) + 1) % 1000000), "13800000000"};
        for (int i = 0; i < fields.length; i++) {
            submitOnceTokenArrived(register, prompts[i]);
            type(register, fields[i], values[i]);
        }
        click(register, R.id.register_submit);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(snackbarText(register));
            }
        });
        assertFalse(register.isFinishing());
        assertEquals(null, server.state.find("users", "mobile_phone", "13911113333"));
    }

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forgot_pwd);
        ForgotPasswordActivity forgot = launch(waitForStarted(login));
        assertEquals("重置密码", ((TextView) forgot.findViewById(R.id.register_submit)).getText().toString());

        String code = requestCode(forgot, "13800000000");
        type(forgot, R.id.register_password, "newpass");
        type(forgot, R.id.register_password2, "newpass");
        type(forgot, R.id.register_code, code);
        submitOnceTokenArrived(forgot);

        assertEquals("newpass", State.str(server.state.find("users", "user_id", "1"), "password"));
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000000", "newpass");
    }

    /**
     * Succeeds only if the login screen closes and the app then reports a login; a refused login
     * keeps the screen open and the wait never ends.
     */
    private void logIn(final LoginActivity login, String mobile, String password) throws Exception {
        type(login, R.id.login_mobile, mobile);
        type(login, R.id.login_password, password);
        click(login, R.id.login_submit);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertTrue(AppConfigUtil.getsInstance().isLogin());
    }

    /** Types the mobile, taps "get code" and returns the code the stand-in "texted". */
    private String requestCode(Activity activity, final String mobile) throws Exception {
        type(activity, R.id.register_mobile, mobile);
        click(activity, R.id.register_get_yanzhengma);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ends as soon as any SMS is recorded for the number, so an earlier SMS to the
                // same mobile would be returned at once.
                return server.state.lastSms(mobile) != null;
            }
        });
        return server.state.lastSms(mobile);
    }

    /** Taps submit until the SMS token has arrived, then waits for the screen to close. */
    private static void submitOnceTokenArrived(final Activity activity) throws Exception {
        // Expects no particular prompt, then requires the screen to close, that is a successful
        // submit.
        submitOnceTokenArrived(activity, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Taps submit until it no longer asks for a code; the prompt then shown must be the expected one (null: any answer). */
    private static void submitOnceTokenArrived(final Activity activity, String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Clearing the toasts before each tap means the latest toast belongs to this tap.
                // If a tap shows no toast, the latest is null, which also ends the loop.
                ShadowToast.reset();
                click(activity, R.id.register_submit);
                return !"请先获取验证码".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        if (expected != null) assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }
}
