/*
 * Wraps the Play Billing client for a single-subscription purchase flow and tracks whether the
 * user holds a paid subscription. initBillingClient must run first: it builds the client, routes
 * purchase updates to onPurchasesUpdateds and connects. A successful connection then checks
 * subscriptions the user already owns. getSkuList requests details for one SKU and opens the
 * purchase screen when they arrive, and new purchases are acknowledged in handlePurchase. Callers
 * read the public isOk flag for the result, and isConnect decides whether launchBillingFlow may
 * open the purchase screen.
 */
package com.alrario.cattalking.Pay;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.List;

public class GooglePayHelper {

    /**
     * Set only inside the async SKU response, so it stays null until the first successful query
     * returns.
     */
    private SkuDetails skuDetail;//商品
    /**
     * Cleared and refilled on every getSkuList call, so each query holds just the one requested
     * SKU.
     */
    private List<String> skuList = new ArrayList<>();//传入商品列表，可以同时上架月付和年付的商品，或者单种商品
    /**
     * Static, so all instances share the activity from the most recent constructor call;
     * getInstance and the Branch event use it.
     */
    private static Activity getActivity;
    /**
     * Filled lazily by getInstance; objects built directly with the constructor are never stored
     * here and keep their own flags.
     */
    public static GooglePayHelper mInstance;

    public GooglePayHelper(Activity getActivity) {
        GooglePayHelper.getActivity = getActivity;
    }

    private BillingClient billingClient;//谷歌支付客户端

    /**
     * Not synchronized; the first call builds the instance with whatever activity the constructor
     * last stored, and later calls return that same object.
     */
    public static GooglePayHelper getInstance() {
        if (mInstance == null) {
            mInstance = new GooglePayHelper(getActivity);
        }
        return mInstance;
    }

    /**
     * Starts true, so launchBillingFlow proceeds even before setup finishes; any setup result
     * other than OK sets it false.
     */
    public boolean isConnect = true;//判断用户所处区域支持谷歌支付状态，true为支持

    /**
     * 初始化谷歌结算客户端
     */
    public void initBillingClient() {
        //构建谷歌支付客户端，初始化监听方法，启动谷歌连接
        billingClient = BillingClient.newBuilder(getActivity).enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
                        onPurchasesUpdateds(result, list);
                    }
                }).build();
        connectToPlayBillingService();
    }

    /**
     * 启动谷歌连接
     */
    public void connectToPlayBillingService() {
        // Connects only when the client is not ready, so repeat calls while connected do nothing;
        // the disconnect callback relies on this to reconnect.
        if (!billingClient.isReady()) {
            //连接成功或者链接失败调用此方法
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        isConnect = true;
                        Log.i("qx", "连接成功");
                        // Owned subscriptions are checked only after a successful connection, so
                        // isOk reflects earlier purchases once setup completes.
                        queryOwnedPurchases();
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        Log.i("qx", "用户取消了" + billingResult.getResponseCode());
                        isConnect = false;
                    } else {
                        Log.i("qx", "连接失败" + billingResult.getResponseCode());
                        isConnect = false;
                    }

                }

                @Override
                public void onBillingServiceDisconnected() {
                    //断开连接重新启动
                    Log.i("qx", "重新连接");
                    // Retries straight away by calling this method again, with no delay between
                    // attempts.
                    connectToPlayBillingService();
                }
            });
        }
    }

    /**
     * 查询已拥有的订阅
     */
    private void queryOwnedPurchases() {
        // Synchronous query of cached subscriptions: a purchased, acknowledged one sets isOk true,
        // a purchased, unacknowledged one goes to handlePurchase, and purchases in any other state
        // are skipped.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchasesResult.getPurchasesList() != null) {
            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.isAcknowledged()) {
                        isOk = true;
                    } else {
                        handlePurchase(purchase);
                    }
                }
            }
        }
    }

    /**
     * 提供商品
     */
    public SkuDetails getSkuList(String GOOGLEPAY) {
        Log.i("qx", "展示可供买的商品");
        skuList.clear();
        skuList.add(GOOGLEPAY);
        //创建参数对象
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        //对象中加入商品信息
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        //异步查询，存储商品信息的结果集
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        Log.i("qx", "billingResult.getResponseCode()" + billingResult.getResponseCode() + "skuDetailsList" + skuDetailsList);
                        // 检查billingResult
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            Log.i("qx", "skuDetailsList.size()" + skuDetailsList.size());
                            // An OK response with an empty list launches nothing and reports
                            // nothing back to the caller.
                            if (skuDetailsList.size() > 0) {
                                skuDetail = skuDetailsList.get(0);
                                //吊起谷歌支付
                                launchBillingFlow(getActivity, skuDetail);
                            }
                        }
                    }
                });
        // Returns before the async response above is handled, so the value is the one left by an
        // earlier successful call, or null on the first call.
        return skuDetail;
    }

    /**
     * 吊起谷歌支付
     */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetail) {
        // Checks only the region flag; a non-OK launch code is logged, not returned.
        if (isConnect == true) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build();
            // This code only says whether the purchase screen opened; the purchase result arrives
            // later in onPurchasesUpdateds.
            int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
            Log.i("qx", "调起谷歌支付");
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                Log.i("qx", "吊起谷歌支付失败" + responseCode);
            }

        } else {
            Log.i("qx", "当前区域不支持Google付款");
        }
    }

    /**
     * 购买回调方法
     */
    public void onPurchasesUpdateds(BillingResult billingResult, List<Purchase> purchases) {
        Log.i("qx", "购买回调debugMessage" + billingResult.getDebugMessage());
        // Purchases are handled only when the list is non-empty and the code is OK, and a
        // non-empty list with any other code is dropped. A null or empty list falls to the switch,
        // where only cancel, already-owned and disconnect codes act.
        if (purchases != null && purchases.size() > 0) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.i("qx", "购买成功开始消耗商品");
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else {
            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.USER_CANCELED://支付取消
                    // A cancelled payment clears isOk even if an earlier purchase had set it.
                    isOk = false;
                    Log.i("qx", "用户取消了支付");
                    break;
                // Only logs; isOk is not set here, so an owned item is seen only through
                // queryOwnedPurchases on the next connection.
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    //重复消耗
                    Log.i("qx", "未能消耗掉,该物品已经被拥有");
                    break;
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    //重连
                    connectToPlayBillingService();
                    break;
            }
        }
    }

    /**
     * True after an acknowledged subscription is found or a new one is acknowledged, false after a
     * cancel; callers poll it, and no listener is notified.
     */
    public boolean isOk = false;//是否支付成功

    /**
     * 支付上报回调
     */
    private void handlePurchase(Purchase purchase) {
        // Only purchased, unacknowledged purchases are acknowledged; anything else leaves isOk as
        // it was.
        Log.i("qx", "handlePurchase===" + purchase.isAcknowledged());
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                long purchaseTime = purchase.getPurchaseTime();
                                int responseCode = billingResult.getResponseCode();
                                // 响应支付上报结果
                                if (responseCode == BillingClient.BillingResponseCode.OK) {
                                    // isOk becomes true only after the acknowledge call succeeds,
                                    // not when the purchase first arrives.
                                    isOk = true;
                                    Log.i("qx", "购买时间purchaseTime" + purchaseTime + "返回码" + responseCode);
                                    // Logs a trial-start event to Branch with a fixed transaction
                                    // id, currency, revenue and price, not with values read from
                                    // the purchase.
                                    new BranchEvent(BRANCH_STANDARD_EVENT.START_TRIAL)
                                            .setTransactionID("dogvv.1y.free")
                                            .setCurrency(CurrencyType.USD)
                                            .setRevenue(2.00)
                                            .addCustomDataProperty("Event", "buy_success")
                                            .addCustomDataProperty("price", "189.99 USD")
                                            .logEvent(getActivity);
                                } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                                    // Response codes other than OK and cancel leave isOk
                                    // unchanged.
                                    isOk = false;
                                    Log.i("qx", "用户取消支付（处理购买交易）");
                                }
                            }
                        });
            }
        }
    }
}
