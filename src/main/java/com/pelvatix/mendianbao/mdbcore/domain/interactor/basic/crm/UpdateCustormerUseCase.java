/*
 * Sends a card holder's changed details as a flat string map to the cloud repository's
 * updateCustomer call. Once Precondition.checkSuccess lets the reply through, it copies the
 * returned customer record field by field into an UpdateCustomerModel. The Builder fills the map,
 * build wraps it in Params, and buildUseCaseObservable reads it from there; transform is the only
 * place where reply fields reach the model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.UpdateCustomerModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.UpdateCustomerRespEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes a card holder's details (name, sex, birthday, mobile); the server answers with the customer as now stored.
 */
public class UpdateCustormerUseCase extends MdbUseCase<UpdateCustomerModel, UpdateCustormerUseCase.Params> {

    public UpdateCustormerUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<UpdateCustomerModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .updateCustomer(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(UpdateCustormerUseCase::transform);
    }

    /**
     * Copies each getter of the reply's data onto the matching model setter one to one, with no
     * conversion or defaulting, so a null field in the reply stays null in the model. A field
     * added to the reply needs its own line here before callers can see it.
     */
    private static UpdateCustomerModel transform(UpdateCustomerRespEntity entity) {
        UpdateCustomerModel model = new UpdateCustomerModel();
        UpdateCustomerRespEntity.Data data = entity.getData();
        // Without data the model comes back with no fields set instead of failing.
        if (data != null) {
            model.setAddress(data.getAddress());
            model.setBirthdayType(data.getBirthdayType());
            model.setCardTypeID(data.getCardTypeID());
            model.setCompanyName(data.getCompanyName());
            model.setCustomerBirthday(data.getCustomerBirthday());
            model.setCustomerEmail(data.getCustomerEmail());
            model.setCustomerID(data.getCustomerID());
            model.setCustomerLunarBirthDay(data.getCustomerLunarBirthDay());
            model.setCustomerMobile(data.getCustomerMobile());
            model.setCustomerName(data.getCustomerName());
            model.setCustomerSex(data.getCustomerSex());
            model.setDescription(data.getDescription());
            model.setGroupID(data.getGroupID());
            model.setIDCard(data.getIDCard());
            model.setIDCardType(data.getIDCardType());
            model.setOperator(data.getOperator());
            model.setPosition(data.getPosition());
            model.setPostalcode(data.getPostalcode());
            model.setTelephone(data.getTelephone());
        }
        return model;
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder cardTypeID(String value) {
                params.put("cardTypeID", value);
                return this;
            }

            public Builder customerName(String value) {
                params.put("customerName", value);
                return this;
            }

            public Builder customerMobile(String value) {
                params.put("customerMobile", value);
                return this;
            }

            public Builder customerID(String value) {
                params.put("customerID", value);
                return this;
            }

            public Builder customerBirthday(String value) {
                params.put("customerBirthday", value);
                return this;
            }

            /**
             * The request key is the string "souceWay" exactly as written here. Renaming the
             * method leaves the key alone, but editing the string changes the key that is sent.
             */
            public Builder souceWay(String value) {
                params.put("souceWay", value);
                return this;
            }

            /**
             * The int is sent as its decimal text, so 1 becomes "1"; this class gives no meaning
             * to any particular value.
             */
            public Builder customerSex(int value) {
                params.put("customerSex", String.valueOf(value));
                return this;
            }

            /**
             * Hands over the builder's own map without copying it, so later setter calls on this
             * Builder also change the built Params. Each repeated setter call overwrites the
             * earlier value of its key.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
