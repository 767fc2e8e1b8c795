/*
 * Loads the employee-list entity through the cloud repository's getEmpLst and returns it once
 * Precondition.checkSuccess has run on it, with no model mapping. The caller's Map<String, Object>
 * reaches the repository unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetEmpLstEntity;

import io.reactivex.Observable;

import java.util.Map;

public class GetEmpLstUseCase extends MdbUseCase<GetEmpLstEntity, Map<String,Object>> {


    public GetEmpLstUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<GetEmpLstEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory.getCloudRepository()
                .getEmpLst(params)
                .map(Precondition::checkSuccess);
    }
}
