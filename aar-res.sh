#!/bin/sh
# Called by the build (pom.xml): Maven puts no AAR on a class path, so this unpacks the classes of
# each AAR copied to target/aar into target/classes, then links the app's resources with the AARs'
# through Debian's aapt into R (target/generated-sources/r) and target/resources.apk.
set -e
cd target/aar
res=
pkgs=
for a in *.aar; do
	d=${a%.aar}
	mkdir -p $d
	unzip -qo $a -d $d
	[ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d ../classes
	if [ -d $d/res ]; then
		res="$res -S target/aar/$d/res"
		pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
	fi
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
	--extra-packages ${pkgs#:} -A src/main/assets -J target/generated-sources/r -F target/resources.apk
