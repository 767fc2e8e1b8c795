/*
 * Binder interface of the migration service (what the aidl tool makes from IMigrateService.aidl:
 * interface IMigrateService { MigrateConfig createMigrateConfig(); }).
 */
package com.pelvatix.mendianbao.v2;

public interface IMigrateService extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.pelvatix.mendianbao.v2.IMigrateService {
        /**
         * Written as the interface token by the Proxy and checked by onTransact, so both ends must
         * use the same string; attachInterface also registers it for queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.pelvatix.mendianbao.v2.IMigrateService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.pelvatix.mendianbao.v2.IMigrateService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is this Stub itself, found by its descriptor, and
            // calls go to it directly without parcels.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.pelvatix.mendianbao.v2.IMigrateService))) {
                return ((com.pelvatix.mendianbao.v2.IMigrateService) iin);
            }
            // Otherwise the binder belongs to another process and each call is marshalled through
            // a Proxy.
            return new com.pelvatix.mendianbao.v2.IMigrateService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_createMigrateConfig: {
                    // Throws SecurityException if the token the Proxy wrote does not match this
                    // descriptor.
                    data.enforceInterface(descriptor);
                    com.pelvatix.mendianbao.v2.MigrateConfig _result = this.createMigrateConfig();
                    // Reply layout, read back in the same order by the Proxy: the no-exception
                    // header, then 1 followed by the parcelled config, or 0 for a null result.
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which answers its own system transactions and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.pelvatix.mendianbao.v2.IMigrateService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public com.pelvatix.mendianbao.v2.MigrateConfig createMigrateConfig() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.pelvatix.mendianbao.v2.MigrateConfig _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a two-way call, so this blocks until the service's onTransact
                    // has filled the reply.
                    mRemote.transact(Stub.TRANSACTION_createMigrateConfig, _data, _reply, 0);
                    // Rethrows an exception the service wrote in place of a result.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.pelvatix.mendianbao.v2.MigrateConfig.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels came from the pool and go back even when transact or reading
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The only call code, shared by Stub and Proxy; starting at FIRST_CALL_TRANSACTION keeps
         * it clear of the system codes Binder handles itself.
         */
        static final int TRANSACTION_createMigrateConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * Implemented by the service's Stub subclass; called through a Proxy it can also throw
     * RemoteException when the remote process is gone.
     */
    public com.pelvatix.mendianbao.v2.MigrateConfig createMigrateConfig() throws android.os.RemoteException;
}
