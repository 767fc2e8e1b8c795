/*
 * Declares a get/set pair for each of the four String fields of a channel record, which Realm's
 * proxy for that record implements to read and write stored values.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxyInterface {
    public String realmGet$channelCode();
    public void realmSet$channelCode(String value);
    public String realmGet$channelID();
    public void realmSet$channelID(String value);
    public String realmGet$channelKey();
    public void realmSet$channelKey(String value);
    public String realmGet$channelName();
    public void realmSet$channelName(String value);
}
