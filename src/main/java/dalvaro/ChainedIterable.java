/*
 * Makes a SparseStore usable in for-each loops. Each iterator() call wraps the store given to the
 * constructor in a new ItemIterator, since that constructor fixes mode at 0 and mode is final.
 */
package dalvaro;

import java.util.Iterator;

import functions.NullaryFunction;

import markers.ReadOnlyMarker;

import sparse.SparseStore;

public final class ChainedIterable implements Iterable, ReadOnlyMarker {
    public final int mode;
    public final Object source;

    public ChainedIterable(SparseStore store) {
        this.mode = 0;
        this.source = store;
    }

    @Override
    public final Iterator iterator() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                return new ItemIterator((SparseStore) source);
            default:
                return new ItemIterator((Iterator) ((NullaryFunction) source).invoke());
        }
    }
}
