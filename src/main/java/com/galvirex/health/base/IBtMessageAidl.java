/*
 * In the form the AIDL compiler generates from IBtMessageAidl.aidl (no AIDL compiler runs in
 * this build):
 *
 * interface IBtMessageAidl {
 *     void sendBtMessage(byte cmd, in byte[] playLoad);
 * }
 */
package com.galvirex.health.base;

/**
 * Messages from the app to the Bluetooth service: one command byte and its payload.
 */
public interface IBtMessageAidl extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.galvirex.health.base.IBtMessageAidl {
        private static final java.lang.String DESCRIPTOR = "com.galvirex.health.base.IBtMessageAidl";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.galvirex.health.base.IBtMessageAidl interface,
         * generating a proxy if needed.
         */
        public static com.galvirex.health.base.IBtMessageAidl asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.galvirex.health.base.IBtMessageAidl))) {
                return ((com.galvirex.health.base.IBtMessageAidl) iin);
            }
            return new com.galvirex.health.base.IBtMessageAidl.Stub.Proxy(obj);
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
                case TRANSACTION_sendBtMessage: {
                    data.enforceInterface(descriptor);
                    byte _arg0;
                    _arg0 = data.readByte();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    this.sendBtMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.galvirex.health.base.IBtMessageAidl {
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
            public void sendBtMessage(byte cmd, byte[] playLoad) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cmd);
                    _data.writeByteArray(playLoad);
                    mRemote.transact(Stub.TRANSACTION_sendBtMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_sendBtMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void sendBtMessage(byte cmd, byte[] playLoad) throws android.os.RemoteException;
}
