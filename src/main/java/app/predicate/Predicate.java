/*
 * Defines a one-method test on a value, with a predicate that accepts everything and a generic
 * factory returning it.
 */
package app.predicate;

public interface Predicate<T> {
    boolean test(T deliverable);

    public static class AlwaysTruePredicate<T> implements Predicate<T> {
        @Override // app.predicate.Predicate
        public boolean test(T deliverable) {
            return true;
        }
    }

    public static <D, T extends Predicate<D>> T noop() {
        return (T) new AlwaysTruePredicate();
    }
}
