/*
 * Immutable ClientInfo holding a client type and Android client info, created only through the
 * nested builder. Equality accepts any ClientInfo and compares both fields through its getters,
 * treating two nulls as equal. hashCode combines the two field hashes with the multiplier 1000003,
 * so objects that are equal hash alike.
 */
package unnamed;

final class ClientInfoValue extends ClientInfo {
	private final ClientInfo.ClientType clientType;
	private final AndroidClientInfo androidClientInfo;

	/**
	 * Private, so instances come only from ClientInfoValueBuilder.build(); either argument may be
	 * null.
	 */
	private ClientInfoValue(
			ClientInfo.ClientType clientType,
			AndroidClientInfo androidClientInfo) {
		this.clientType = clientType;
		this.androidClientInfo = androidClientInfo;
	}

	@Override
	public AndroidClientInfo getAndroidClientInfo() {
		return androidClientInfo;
	}

	@Override
	public ClientInfo.ClientType getClientType() {
		return clientType;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ClientInfo) {
			ClientInfo that = (ClientInfo) o;
			return ((this.clientType == null) ? (that.getClientType() == null) : this.clientType.equals(that.getClientType()))
					&& ((this.androidClientInfo == null) ? (that.getAndroidClientInfo() == null) : this.androidClientInfo.equals(that.getAndroidClientInfo()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each field is folded in by multiplying by 1000003, with int overflow, and then XOR-ing
		// its hash, where null counts as 0.
		int hash = 1;
		hash *= 1000003;
		hash ^= (clientType == null) ? 0 : this.clientType.hashCode();
		hash *= 1000003;
		hash ^= (androidClientInfo == null) ? 0 : this.androidClientInfo.hashCode();
		return hash;
	}

	@Override
	public String toString() {
		return "ClientInfo{"
				+ "clientType=" + clientType + ", "
				+ "androidClientInfo=" + androidClientInfo
				+ "}";
	}

	/**
	 * Mutable builder: build() checks nothing, so a fresh builder yields a ClientInfo whose fields
	 * are both null.
	 */
	static final class ClientInfoValueBuilder extends Builder {
		private ClientInfo.ClientType clientType;
		private AndroidClientInfo androidClientInfo;

		ClientInfoValueBuilder() {
		}

		@Override
		public Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
			this.androidClientInfo = androidClientInfo;
			return this;
		}

		@Override
		public Builder setClientType(ClientInfo.ClientType clientType) {
			this.clientType = clientType;
			return this;
		}

		@Override
		public ClientInfo build() {
			return new ClientInfoValue(
					this.clientType,
					this.androidClientInfo);
		}
	}

}
