/*
 * Maps a card number to a bank name by testing the table's prefixes in order and keeping the first
 * match, with a fallback name when none matches. For example, "6228480012..." takes the name
 * paired with "622848". cardNum must not be null.
 */
package ralranor.me.com.ralranor.tixian;

/**
 * Names the issuing bank of a card number by its leading digits (the card BIN).
 */
public class BankInfoBean {
    private static final String[][] BINS = {
            {"622202", "中国工商银行"}, {"621226", "中国工商银行"}, {"955880", "中国工商银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"}, {"95599", "中国农业银行"},
            {"621700", "中国建设银行"}, {"622700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"621661", "中国银行"}, {"621660", "中国银行"}, {"456351", "中国银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"}, {"622575", "招商银行"},
            {"622260", "交通银行"}, {"622262", "交通银行"},
            {"621799", "中国邮政储蓄银行"}, {"622188", "中国邮政储蓄银行"},
            {"622908", "兴业银行"}, {"622909", "兴业银行"},
    };

    /**
     * Kept as the result when no prefix matches.
     */
    private String bankName = "其他银行";

    public BankInfoBean(String cardNum) {
        for (String[] bin : BINS) {
            if (cardNum.startsWith(bin[0])) {
                bankName = bin[1];
                break;
            }
        }
    }

    public String getBankName() {
        return bankName;
    }
}
