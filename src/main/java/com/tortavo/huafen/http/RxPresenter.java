/*
 * Base presenter that collects Rx subscriptions in a CompositeDisposable and hands the view to
 * subclasses through a dynamic proxy. attachView wraps the real view so that calls made after
 * detachView return null instead of reaching it. detachView clears both references and disposes
 * every collected subscription.
 */
package com.tortavo.huafen.http;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RxPresenter <T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    private T mTargetView;

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void unSubscribe(){
        if(mCompositeDisposable!=null){
            mCompositeDisposable.dispose();
        }
    }

    protected void addSubscribe(Disposable disposable){
        if(mCompositeDisposable==null){
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T t) {
        mTargetView = t;
        // The proxy implements only the interfaces declared directly on the view's class, since
        // getInterfaces skips those of superclasses; T must be one of them or this cast fails.
        mView = (T) Proxy.newProxyInstance(t.getClass().getClassLoader(),
                t.getClass().getInterfaces(), new NotNullHandler());
    }


    @Override
    public void detachView() {
        mTargetView = null;
        mView = null;
        // A disposed CompositeDisposable stays disposed, so anything later passed to addSubscribe
        // is disposed at once rather than kept.
        unSubscribe();
    }


    public class NotNullHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {

            // 如果已经和view断开，那么不做任何处理
            if (mTargetView == null) {
                return null;
            }

            try {
                // An exception thrown by the view method arrives wrapped in
                // InvocationTargetException; it is printed and swallowed, and null is returned.
                return method.invoke(mTargetView, args);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
