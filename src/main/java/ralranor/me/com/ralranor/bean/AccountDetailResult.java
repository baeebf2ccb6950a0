/*
 * Server answer with a status code, a message and content holding the user's balance, each with a
 * plain getter and setter.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Account summary (op=user&act=account).
 */
public class AccountDetailResult {
    private int code;
    private String message;
    private AccountBean content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AccountBean getContent() {
        return content;
    }

    public void setContent(AccountBean content) {
        this.content = content;
    }

    public static class AccountBean {
        /**
         * The balance is kept as the text the answer gives. A caller doing sums must parse it, and
         * it stays null until set.
         */
        private String user_money;

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }
    }
}
