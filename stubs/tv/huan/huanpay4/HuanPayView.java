// Stand-in for Huan pay 4's tv.huan.huanpay4.HuanPayView (a vendor jar, not on Maven Central), billing:
// a web view that shows the order; leaving it (javascript:onKeyBack()) ends the pay activity with
// RESULT_OK and "state" 0 (unpaid), or 1 when a test has called setPaidForTest(true).
package tv.huan.huanpay4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.WebView;

import tv.huan.huanpay4.entity.PayOrder;

public class HuanPayView extends WebView {
    private static boolean paidForTest;
    private Activity activity;

    public HuanPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** For tests only: makes the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void startPay(Activity activity, PayOrder order) {
        this.activity = activity;
        loadData("<html><body><p>" + Html.escapeHtml(String.valueOf(order.productName)) + " x "
                + Html.escapeHtml(String.valueOf(order.productCount)) + "</p><p>"
                + Html.escapeHtml(String.valueOf(order.productPrice)) + "</p></body></html>", "text/html", "UTF-8");
    }

    @Override
    public void loadUrl(String url) {
        if ("javascript:onKeyBack()".equals(url) && activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("state", paidForTest ? 1 : 0));
            activity.finish();
            return;
        }
        super.loadUrl(url);
    }
}
