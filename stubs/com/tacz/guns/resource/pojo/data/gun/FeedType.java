// Stand-in for TaCZ's FeedType.
package com.tacz.guns.resource.pojo.data.gun;

public enum FeedType { MAGAZINE, MANUAL }
