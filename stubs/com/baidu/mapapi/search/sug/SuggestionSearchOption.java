// Stand-in for the Baidu search SDK (not served): a suggestion request (keyword, city, city limit).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String city;
    String keyword;
    boolean cityLimit;

    public SuggestionSearchOption city(String city) { this.city = city; return this; }

    public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    public SuggestionSearchOption citylimit(Boolean cityLimit) { this.cityLimit = cityLimit != null && cityLimit; return this; }
}
