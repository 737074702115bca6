#!/bin/sh
# For every artifact Maven reports missing (androidx POMs name AARs as jars), downloads the .aar and
# extracts its classes.jar beside it as <artifact>-<version>.jar. Idempotent; arguments go to mvn.
set -e
cd "$(dirname "$0")/.."
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
for pass in 1 2 3; do
  mvn -B "$@" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve > $tmp/log 2>&1 && exit 0
  missing=$(sed -n 's/.*Could not resolve dependencies for project [^ ]*: //p' $tmp/log \
    | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+' | sort -u) || true
  [ -n "$missing" ] || { tail -30 $tmp/log >&2; exit 1; }
  echo "$missing" | awk -F: 'BEGIN{print "<project><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>"}
    {print "<dependency><groupId>"$1"</groupId><artifactId>"$2"</artifactId><version>"$4"</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"}
    END{print "</dependencies></project>"}' > $tmp/pom.xml
  # Outside the project .mvn/ does not apply, so this fetches the .aar files.
  (cd $tmp && mvn -B -q "$@" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath -Dmdep.outputFile=$tmp/cp.txt)
  for aar in $(tr ':' ' ' < $tmp/cp.txt); do unzip -p $aar classes.jar > ${aar%.aar}.jar; done
done
exit 1
