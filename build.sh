# Unpacks the .aar libraries for javac and aapt, makes R and app.apk, then runs mvn test.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
res="-S ../src/main/res"
for aar in dependency/*.aar; do
    dir=${aar%.aar}
    unzip -qo $aar -d $dir
    unzip -qo $dir/classes.jar -d classes
    if [ -d $dir/res ]; then
        res="$res -S $dir/res"
        packages="$packages:$(grep -o 'package="[^"]*' $dir/AndroidManifest.xml | cut -c10-)"
    fi
done
# aapt 1 takes ids only as items.
grep -rl '<id name=' dependency | xargs -r sed -i 's/<id name=/<item type="id" name=/'
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -J r -F app.apk \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:}
cd ..
mvn test "$@"
