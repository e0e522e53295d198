/*
 * Owns one mutable list of Releasable subscriptions; getSubscriptions hands back that same
 * ArrayList, so changes made through it affect the holder.
 */
package dalvaro;

import java.util.ArrayList;
import java.util.List;

import disposables.Releasable;

import subscriptions.SubscriptionOwner;

public final class SubscriptionHolder implements SubscriptionOwner {
    public final ArrayList subscriptions = new ArrayList();

    @Override
    public final List<Releasable> getSubscriptions() {
        return this.subscriptions;
    }
}
