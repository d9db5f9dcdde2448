// Stand-in for the Baidu location SDK's Poi (a device's fix): a POI near the reported location.
package com.baidu.location;

public class Poi {
    private final String name;
    private final String addr;

    Poi(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    @Override
    public String toString() {
        return name + " (" + addr + ")";
    }
}
