/*
 * Checks whether a vendor device-ID service package is installed and reads an OAID from it through
 * a bound service. fetchOaid builds an explicit intent naming the service class and passes it,
 * along with the caller's callback, to ServiceBinder.bind. It also supplies a parser that turns
 * the received IBinder into an IDeviceIdService proxy and calls getOAID. Both methods stop early
 * when the context is null.
 */
package app.oaid.samsung;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import app.sdk.oaid.core.Logger;
import app.sdk.oaid.core.OaidCallback;
import app.sdk.oaid.core.OaidException;
import app.sdk.oaid.core.OaidProvider;
import duoyoulib.com.samsung.android.deviceidservice.IDeviceIdService;

public class SamsungOaidProvider implements OaidProvider {

    private final Context context;

    public SamsungOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isServiceInstalled() {
        // With no context there is no package manager to query, so the service is reported as not
        // installed.
        if (context == null) {
            return false;
        }

        // getPackageInfo throws when the package is absent; any exception is logged and reported
        // as false.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    "com.samsung.android.deviceidservice", 0);
            return packageInfo != null;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        // With no context or no callback, nothing is bound and the callback never fires.
        if (context == null || callback == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        
        ServiceBinder.bind(context, intent, callback, new ServiceBinder.BinderParser() {
            @Override
            public String parse(IBinder binder) throws RemoteException {
                IDeviceIdService service = IDeviceIdService.Stub.asInterface(binder);
                // A null proxy is raised as OaidException from parse rather than being
                // dereferenced on the next line.
                if (service == null) {
                    throw new OaidException("IDeviceIdService is null");
                }
                return service.getOAID();
            }
        });
    }
}
