/*
 * Indexes command-line options by key and by long name, so they can be looked up by either. add
 * fills the two maps, and contains checks one name against both.
 */
package app.options;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import util.OptionNames;

public final class OptionRegistry implements Serializable {
	private static final long serialVersionUID = 1L;
	public final HashMap<String, Option> shortOptions = new HashMap<>();
	public final HashMap<String, Option> longOptions = new HashMap<>();
	public final ArrayList<Option> options = new ArrayList<>();
	public final HashMap<String, Object> defaults = new HashMap<>();

	public final void add(final Option opt) {
		final boolean hasLong;
		final String termName;
		// Every option is stored under key(), and also under its long name when that name is not
		// null. A repeated name replaces the earlier entry.
		termName = opt.key();
		hasLong = (opt.longName != null);
		if (hasLong) {
			longOptions.put(opt.longName, opt);
		}
		shortOptions.put(termName, opt);
	}

	public final boolean contains(final String name) {
		final String cleanOptName;
		// Lookup uses the cleaned name, so stored keys match only if they equal what cleanName
		// returns.
		cleanOptName = OptionNames.cleanName(name);
		return shortOptions.containsKey(cleanOptName) ||
			longOptions.containsKey(cleanOptName);
	}

	@Override
	public final String toString() {
		// Prints both maps in the form "[ Options: [ short {...} ] [ long {...} ]".
		return new StringBuffer("[ Options: [ short ").append(shortOptions.toString()).append(" ] [ long ").append(longOptions).append(" ]").toString();
	}
}
