package unnamed;

/**
 * Builds the base sharded map from the given config and eight new HashShard instances, one for
 * each array slot.
 */
public final class ShardedMap<K, V> extends ShardedMapBase<K, V, K> {
    private static Shard[] createShards() {
        Shard[] shards = new Shard[8];
        for (int index = 0; index < 8; ++index)
            shards[index] = new HashShard<>();

        return shards;
    }

    public ShardedMap(ShardedMapConfig<K, V> config) {
        super(config, createShards());
    }
}
