/*
 * Pays through KKPayClient: builds a SelnolixPayOrderBuilder from PayInfo and fixed app settings,
 * signs it with PaySignUtils, and starts payment from the given Activity.
 */
package com.lordalia.xiaoy.pay;

import android.app.Activity;
import android.content.Context;

import com.selnolix.tvpay.KKPayClient;
import com.selnolix.tvpay.data.bean.builder.SelnolixPayOrderBuilder;
import com.lordalia.xiaoy.moduler.Utils.PaySignUtils;
import com.xy51.libcommon.entity.pay.PayInfo;

public class SelnolixPayProvider implements PayProvider {

    @Override
    public void pay(Context context, PayInfo payInfo) {
        KKPayClient kkPayClient = new KKPayClient(context);
        SelnolixPayOrderBuilder selnolixPayOrderBuilder = new SelnolixPayOrderBuilder();
        try{
            selnolixPayOrderBuilder.setCpId("YOUR_CP_ID")
                    .setAppId("YOUR_APP_ID")
                    .setGoodsId(payInfo.getGoodsId())
                    .setGoodsName(payInfo.getBody())
                    .setCpOrderId(payInfo.getOrderId())
                    .setPrice(String.valueOf(payInfo.getCashFee()))
                    .setPayAmount(1)
                    .setDistributionChannels("1")
                    .setUseSelnolixUserSys("1")
                    .setSign(PaySignUtils.sign(payInfo));

            kkPayClient.pay((Activity) context, selnolixPayOrderBuilder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
