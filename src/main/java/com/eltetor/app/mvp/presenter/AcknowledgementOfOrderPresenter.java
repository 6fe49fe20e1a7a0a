/*
 * Drives the order confirmation screen. It fetches freight and the user's default address, settles
 * an order, opens payment for the returned order number, and checks whether payment went through.
 * Each request comes from the contract model, runs through RxUtils.rxSchedulerHelper tied to the
 * view, and reports back to the view, with failures passed to the shared RxErrorHandler first.
 * Settling is a two-step chain: a settlement overload shows loading, and on success it is the
 * chained wxOpenpay or zfbOpenpay call that hides it.
 */
package com.eltetor.app.mvp.presenter;

import android.util.Log;

import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.Settlement;
import com.eltetor.app.mvp.contract.AcknowledgementOfOrderContract;
import com.eltetor.app.utils.PayUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AcknowledgementOfOrderPresenter extends BasePresenter<AcknowledgementOfOrderContract.Model, AcknowledgementOfOrderContract.View> {

    /**
     * Handed to every ErrorHandleSubscriber here, so each failure reaches this handler before any
     * onError override adds its own view updates.
     */
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public AcknowledgementOfOrderPresenter(AcknowledgementOfOrderContract.Model model, AcknowledgementOfOrderContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * 获取运费
     *
     * @param siteid
     * @param shopids
     */
    public void getFreight(String siteid, String shopids) {
        // Freight is requested by site and shop ids; a null response is dropped, so the view's
        // freight callback is not called.
        mModel.geteprice(siteid, shopids).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                Log.d("", "");
                if (entity != null) {
                    mRootView.freight(entity);
                }
            }
        });
    }

    public void getFreightWeight(String siteid, String weight) {
        // Same as getFreight but priced by weight; both methods report through the same
        // mRootView.freight callback.
        mModel.getFreightWeight(siteid, weight).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                if (entity != null) {
                    mRootView.freight(entity);
                }
            }
        });
    }


    /**
     * 获取用户默认地址
     */
    public void getAddress(String userid) {
        // Only a non-null address reaches the view; on failure only the error handler reacts.
        mModel.getAddress(userid).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<Address>(mErrorHandler) {
            @Override
            public void onNext(Address entity) {
                if (entity != null) {
                    mRootView.defaultAddress(entity);
                }
            }

        });
    }

    public void settlement(String goodsId, String addressId, final String wxIsZfb, String userId) {
        // Loading is shown here but not hidden on success; it stays up until the chained payment
        // call finishes or this request fails.
        mRootView.showLoading();
        mModel.settlement(goodsId, addressId, wxIsZfb, userId).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<Settlement>(mErrorHandler) {
            @Override
            public void onNext(Settlement entity) {
                if (entity != null) {//结算成功，调用支付
                    // Example: wxIsZfb "1" sends the returned order number to wxOpenpay with
                    // PayUtil.wx; any other value, such as "2", goes to zfbOpenpay with
                    // PayUtil.zfb.
                    if (wxIsZfb.equals("1")) wxOpenpay(entity.getOrderno(), PayUtil.wx);
                    else zfbOpenpay(entity.getOrderno(), PayUtil.zfb);
                } else {
                    ToastUtil.showShort("下单失败");
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the shared handler sees the failure before loading
                // is hidden and the toast is shown.
                super.onError(t);
                mRootView.hideLoading();
                ToastUtil.showShort("支付失败");
            }
        });
    }

    /**
     * Same flow as the four-argument overload, with a quantity also passed to the model.
     */
    public void settlement(String goodsId, String addressId, final String wxIsZfb, String userId, int num) {
        mRootView.showLoading();
        mModel.settlement(goodsId, addressId, wxIsZfb, userId, num).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<Settlement>(mErrorHandler) {
            @Override
            public void onNext(Settlement entity) {
                if (entity != null) {//结算成功，调用支付
                    if (wxIsZfb.equals("1")) wxOpenpay(entity.getOrderno(), PayUtil.wx);
                    else zfbOpenpay(entity.getOrderno(), PayUtil.zfb);
                } else {
                    ToastUtil.showShort("下单失败");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                ToastUtil.showShort("支付失败");
            }
        });
    }

    /**
     * Variant keyed by an existing order number instead of a goods id; unlike the other two
     * overloads, its failure toast uses the same text as its null-result case.
     */
    public void settlement(String orderno, final String wxIsZfb, String addressId) {
        mRootView.showLoading();
        mModel.settlement(orderno, wxIsZfb, addressId).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<Settlement>(mErrorHandler) {
            @Override
            public void onNext(Settlement entity) {
                if (entity != null) {//结算成功，调用支付
                    if (wxIsZfb.equals("1")) wxOpenpay(entity.getOrderno(), PayUtil.wx);
                    else zfbOpenpay(entity.getOrderno(), PayUtil.zfb);
                } else {
                    ToastUtil.showShort("下单失败");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                ToastUtil.showShort("下单失败");
            }
        });
    }


    /**
     * 微信开通APP支付
     */
    public void wxOpenpay(String orderno, final String paymentMethod) {
        mModel.wxOpenpay(orderno, paymentMethod).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<Openpay>(mErrorHandler) {
            @Override
            public void onNext(Openpay entity) {
                if (entity != null) {
                    // The view tells the two payment paths apart by which argument is null: this
                    // path fills the first with the Openpay object, while zfbOpenpay fills the
                    // second with its string.
                    mRootView.settlement(entity, null, paymentMethod, orderno);
                    Log.d("", "");
                } else {
                    ToastUtil.showShort("支付失败");
                }
                // Loading is hidden whether or not a result arrived, closing the state opened by
                // settlement.
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                ToastUtil.showShort("支付失败");
            }
        });
    }

    public void zfbOpenpay(String orderno, final String paymentMethod) {
        mModel.zfbOpenpay(orderno, paymentMethod).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                if (entity != null) {
                    mRootView.settlement(null, entity, paymentMethod, orderno);
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                ToastUtil.showShort("支付失败");
            }
        });
    }

    /**
     * 检查支付是否成功
     */
    public void inspectPayIsSuccess(String orderno) {
        mModel.inspectPayIsSuccess(orderno).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                // Only a response equal to "0" counts as paid; any other string reports false.
                mRootView.inspectPayIsSuccess(entity.equals("0"));
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                ToastUtil.showShort("支付失败");
            }
        });
    }

}
