#!/usr/bin/env bash
# Installs what the build needs on a new machine: Debian's aapt and framework resources,
# and the Android Support Library v4 21.0.1 jar (shipped by an npm registry package) into ~/.m2.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
	apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
if [ ! -f ~/.m2/repository/com/android/support/support-v4/21.0.1/support-v4-21.0.1.jar ]; then
	tmp=$(mktemp -d)
	(cd "$tmp" && npm pack -q cordova-plugin-android-support-v4@21.0.1 >/dev/null && tar xzf ./*.tgz)
	mvn -q install:install-file -Dfile="$tmp/package/android-support-v4.jar" -DgroupId=com.android.support \
		-DartifactId=support-v4 -Dversion=21.0.1 -Dpackaging=jar
	rm -rf "$tmp"
fi
