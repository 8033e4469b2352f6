/*
 * Requests a verify code from the remote API and passes the outcome to a callback supplied by the
 * caller. getVerifyCode builds the ApiService through HttpUtils and applies RxUtils' scheduler
 * transformer. It then subscribes a BaseObserver that sends success to onSuccess and errors to
 * onFail.
 */
package com.alrario.cattalking.Model;

import com.alrario.cattalking.Base.BaseModel;
import com.alrario.cattalking.Bean.Bean;
import com.alrario.cattalking.net.ApiService;
import com.alrario.cattalking.net.BaseObserver;
import com.alrario.cattalking.net.HttpUtils;
import com.alrario.cattalking.net.ResultCallBack;
import com.alrario.cattalking.net.RxUtils;

public class MainModel extends BaseModel {
    /**
     * Returns at once; the callback fires later, when the request finishes or fails.
     */
    public void getVerifyCode(final ResultCallBack callBack) {
        HttpUtils.getInstance().getApiserver("http://api.example/study/public/index.php/",ApiService.class)
                .getVerifyCode()
                .compose(RxUtils.<Bean>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<Bean>(this) {
                    @Override
                    protected void onSuccess(Bean bean) {
                        callBack.onSuccess(bean);

                    }

                    @Override
                    protected void error(String errorInfo) {
                        callBack.onFail(errorInfo);
                    }
                });
    }

}
