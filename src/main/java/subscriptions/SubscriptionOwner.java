package subscriptions;

import java.util.List;

import disposables.Releasable;

/** Owns a list of subscriptions. */
public interface SubscriptionOwner {
    List<Releasable> getSubscriptions();
}
