package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;

import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.model.MainModel;
import com.sydatra.ttcc.model.UserModel;

import org.junit.Test;

import unnamed.Base64Utils;
import unnamed.RsaUtils;
import unnamed.SignUtils;

/** The backend's account rules every part rests on, through the app's own model calls. */
public class AccountRulesTest extends AppTestBase {

    private final UserModel model = new UserModel();

    /** The heartbeat carries the token and userId as the requests of every part do. */
    private static int heartbeat(String token, String userId) {
        BaseModel request = new BaseModel();
        request.setToken(token);
        request.setUserId(userId);
        return call(new MainModel().refreshOnlineTime(request)).getStatus();
    }

    @Test
    public void onlyTheTokenOfTheLatestLoginIsTakenElse402() throws Exception {
        LoginBean first = registerAndLogin("13800000001", "abc12345", 2, "小雨");
        String id = first.getAppUser().getId();

        assertEquals(200, heartbeat(first.getAppUser().getToken(), id));
        assertEquals(402, heartbeat("not-a-token", id));
        assertEquals(402, heartbeat(null, id));
        assertEquals(402, heartbeat(first.getAppUser().getToken(), "10099"));
        login("13800000001", "abc12345");
        assertEquals(402, heartbeat(first.getAppUser().getToken(), id));
    }

    @Test
    public void aCodeIsGoodOnceAndAPhoneRegistersOnce() throws Exception {
        registerAndLogin("13800000002", "abc12345", 1, "阿杰");
        String encrypted = Base64Utils.encode(RsaUtils.encrypt("13800000003".getBytes(), RsaUtils.getPublicKey(PHONE_KEY)));
        call(model.getRegisterCode(encrypted, "7"));
        String code = backend.state().lastSmsCode;

        assertEquals(200, call(model.checkCode("13800000003", code, SignUtils.sign("13800000003" + code))).getStatus());
        assertEquals("验证码错误", call(model.checkCode("13800000003", code, SignUtils.sign("13800000003" + code))).getMsg());
        call(model.getRegisterCode(encrypted, "7"));
        code = backend.state().lastSmsCode;
        assertEquals("该手机号已注册", call(model.checkCode("13800000002", code, SignUtils.sign("13800000002" + code))).getMsg());
        assertEquals(1, backend.state().users.size());
    }

    @Test
    public void aWrongPasswordIsRefusedWithAMessage() throws Exception {
        registerAndLogin("13800000004", "abc12345", 2, "小美");

        assertEquals("密码错误", call(model.login("device", "13800000004", "abc99999")).getMsg());
        assertEquals("该手机号未注册", call(model.login("device", "13800000005", "abc12345")).getMsg());
        assertEquals(200, call(model.login("device", "13800000004", "abc12345")).getStatus());
    }
}
