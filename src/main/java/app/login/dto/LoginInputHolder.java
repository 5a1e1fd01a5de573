package app.login.dto;

import kotlin.text.StringsKt;

/**
 * The login request: the phone with a password (loginType 0) or with an SMS code (loginType 1).
 */
public class LoginInputHolder {
    private String phone;
    private String password;
    private Integer code;
    /** The code as typed, leading zeros kept; the request sends it as the number code. */
    private transient String verCode;
    private int loginType = 1;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getCode() {
        return code;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
        this.code = verCode == null ? null : StringsKt.toIntOrNull(verCode);
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginMode(int loginType) {
        this.loginType = loginType;
    }
}
