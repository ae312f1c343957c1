/*
 * Combines predicates by logical AND, testing them in insertion order and stopping at the first
 * that rejects; with none added, every value passes.
 */
package app.predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CompositePredicate<T> implements Predicate<T> {
    public final List<Predicate<T>> predicates = new ArrayList();

    @Override // app.predicate.Predicate
    public boolean test(T deliverable) {
        for (Predicate<T> predicate : this.predicates) {
            if (!predicate.test(deliverable)) {
                return false;
            }
        }
        return true;
    }

    public void addPredicate(Predicate<T> predicate) {
        // Nulls and predicates already present by equals are ignored; adding straight to the
        // public list skips both checks.
        if (predicate != null && !this.predicates.contains(predicate)) {
            this.predicates.add(predicate);
        }
    }

    public void addAllPredicates(Collection<? extends Predicate<T>> predicates) {
        Iterator<? extends Predicate<T>> iterator = predicates.iterator();
        while (iterator.hasNext()) {
            addPredicate(iterator.next());
        }
    }
}
