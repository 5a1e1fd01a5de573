package app.login.dto;

/**
 * The login request: the phone with a password (loginType 0) or with an SMS code (loginType 1).
 */
public class LoginInputHolder {
    private String phone;
    private String password;
    private Integer code;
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

    public void setVerCode(Integer code) {
        this.code = code;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginMode(int loginType) {
        this.loginType = loginType;
    }
}
