/*
 * Connection observer with empty callbacks; subclasses override the events they need, and their
 * super calls do nothing.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.aclas;

import norlavio.AclasScale;

import io.reactivex.observers.DisposableObserver;

public class ConnectAclasObserver extends DisposableObserver<AclasScale> {

    @Override public void onNext(AclasScale aclasScale) {

    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
}
