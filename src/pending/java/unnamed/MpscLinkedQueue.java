/*
 * Unbounded linked queue where many threads may add while one removes. "head" is the insertion end
 * that producers swap atomically; "tail" is a dummy node on the consumer side whose next link
 * holds the oldest element, and both ends on one node means empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MpscLinkedQueue<T> implements PlainQueue<T> {
    private final AtomicReference<Node<T>> head = new AtomicReference<>();
    private final AtomicReference<Node<T>> tail = new AtomicReference<>();

    static final class Node<E> extends AtomicReference<Node<E>> {
        private E value;

        Node() {
        }

        Node(E e) {
            setValue(e);
        }

        /**
         * Clears the field as the node becomes the consumer's dummy, so the node does not keep the
         * element alive.
         */
        public E takeValue() {
            E value = getValue();
            setValue(null);
            return value;
        }

        public E getValue() {
            return this.value;
        }

        public Node<E> next() {
            return get();
        }

        public void setNext(Node<E> node) {
            lazySet(node);
        }

        public void setValue(E value) {
            this.value = value;
        }
    }

    public MpscLinkedQueue() {
        // One valueless node starts as both ends, so poll never sees a null tail.
        Node<T> node = new Node<>();
        setTail(node);
        swapHead(node);
    }

    Node<T> getTail() {
        return this.tail.get();
    }

    Node<T> peekTail() {
        return this.tail.get();
    }

    Node<T> getHead() {
        return this.head.get();
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    void setTail(Node<T> node) {
        this.tail.lazySet(node);
    }

    Node<T> swapHead(Node<T> node) {
        return this.head.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        return peekTail() == getHead();
    }

    @Override
    public boolean offer(T t) {
        if (t != null) {
            Node<T> node = new Node<>(t);
            // getAndSet gives each producer a distinct predecessor; the link is set afterwards, so
            // head can briefly be ahead of the reachable chain.
            swapHead(node).setNext(node);
            return true;
        }
        throw new NullPointerException("Null is not a valid element");
    }

    @Override
    public T poll() {
        // Tail moves by plain lazySet without compare-and-set, so only one thread may poll or
        // clear at a time.
        Node<T> tail = getTail();
        Node<T> next = tail.next();
        if (next != null) {
            T takeValue = next.takeValue();
            setTail(next);
            return takeValue;
        }
        // A null next with tail equal to head means empty; otherwise a producer is mid-offer.
        if (tail == getHead()) {
            return null;
        }
        Node<T> node;
        // a producer has swapped the head but not yet linked it; spin until the link appears
        do {
            node = tail.next();
        } while (node == null);
        T takeValue2 = node.takeValue();
        setTail(node);
        return takeValue2;
    }
}
