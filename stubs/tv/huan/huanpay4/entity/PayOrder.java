// Stand-in for Huan pay 4's tv.huan.huanpay4.entity.PayOrder (a vendor jar, not on Maven Central).
package tv.huan.huanpay4.entity;

public class PayOrder {
    public String appSerialNo;
    public String appPayKey;
    public String productName;
    public String productCount;
    public String productPrice;
    public String noticeUrl;
    public String signType;
    public String accountId;
    public String userAccount;
}
