package com.norvivia;

import java.util.ArrayList;

/**
 * One contact of the picker: its title and its [label, number or address] entries.
 */
final class CategoryGroup {
	String title;
	ArrayList items = new ArrayList();

	CategoryGroup(ShareActivity activity) {
	}
}
