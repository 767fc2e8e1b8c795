/*
 * Stores one channel's code, ID, key and name as a Realm model class. The public getters and
 * setters never touch the fields themselves. Instead they call the realmGet$ and realmSet$
 * accessors. On this class those accessors read and write the plain fields. A Realm proxy subclass
 * can override them so that a managed instance reads and writes through the database instead.
 * toString also goes through the getters, so it shows whichever values the accessors return.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel;

import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChannelRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxyInterface {

    private String channelCode;
    private String channelID;
    private String channelKey;
    private String channelName;

    /**
     * Routed through realmSet$ rather than assigning the field, so the same call works for both
     * plain and managed instances.
     */
    public void setChannelCode(String channelCode) {
        realmSet$channelCode(channelCode);
    }

    public void setChannelID(String channelID) {
        realmSet$channelID(channelID);
    }

    public void setChannelKey(String channelKey) {
        realmSet$channelKey(channelKey);
    }

    public void setChannelName(String channelName) {
        realmSet$channelName(channelName);
    }

    @Override
    public String toString() {
        return "ChannelRecord(channelCode=" + this.getChannelCode() + ", channelID=" + this.getChannelID() + ", channelKey=" +
                this.getChannelKey() + ", channelName=" + this.getChannelName() + ")";
    }

    /**
     * Realm needs a public no-argument constructor to create instances of model classes.
     */
    public ChannelRecord() {
        // Managed Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getChannelCode() {
        return realmGet$channelCode();
    }

    public String getChannelID() {
        return realmGet$channelID();
    }

    public String getChannelKey() {
        return realmGet$channelKey();
    }

    public String getChannelName() {
        return realmGet$channelName();
    }

    /**
     * Direct field access; a proxy subclass that overrides this method bypasses the field
     * entirely.
     */
    @Override
    public String realmGet$channelCode() {
        return channelCode;
    }

    @Override
    public String realmGet$channelID() {
        return channelID;
    }

    @Override
    public String realmGet$channelKey() {
        return channelKey;
    }

    @Override
    public String realmGet$channelName() {
        return channelName;
    }

    @Override
    public void realmSet$channelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public void realmSet$channelID(String channelID) {
        this.channelID = channelID;
    }

    @Override
    public void realmSet$channelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    @Override
    public void realmSet$channelName(String channelName) {
        this.channelName = channelName;
    }
}
