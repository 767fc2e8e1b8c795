/*
 * Value holder for one string, with equals and hashCode that depend only on that string, so two
 * instances with the same data compare equal.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base;

public class TestData {

    private String data;

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TestData(data=" + this.getData() + ")";
    }

    protected boolean canEqual(Object other) {
        return other instanceof TestData;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TestData)) {
            return false;
        }
        TestData that = (TestData) other;
        // Asking the other object as well keeps equals symmetric if a subclass overrides canEqual
        // to refuse plain TestData instances.
        if (!that.canEqual(this)) {
            return false;
        }
        String thisData = this.getData();
        String thatData = that.getData();
        if (thisData == null ? thatData != null : !thisData.equals(thatData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String data = this.getData();
        // Null data hashes to 59 + 43 = 102; otherwise the result is 59 plus the string's hash.
        // Equal data therefore always gives equal hashes.
        return 59 + (data == null ? 43 : data.hashCode());
    }

    public String getData() {
        return this.data;
    }
}
