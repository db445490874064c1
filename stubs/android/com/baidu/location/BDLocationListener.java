// Stand-in for the Baidu location SDK (com.baidu.location), which needs native libraries that
// cannot run on a plain JVM: receives the positions a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
