package com.cymefen.autoquery;

/**
 * Holds a reference to a QueryContext and nothing else.
 */
final class OwnerHolder {

	final QueryContext owner;

	OwnerHolder(QueryContext owner) {
		this.owner = owner;
	}
}
