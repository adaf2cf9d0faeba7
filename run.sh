#!/usr/bin/env bash
# bash run.sh test  - loads the databases anew, then builds and runs the tests.
# bash run.sh start - starts the service on port 8080, with the messaging stand-in of stubs/.
# Either way S3Mock (the S3 store, a runnable jar from Maven Central) runs on port 9090 beside it,
# and the messaging stand-in's TLS key is made first, as target/stand-in.p12, which the service trusts.
set -euo pipefail
cd "$(dirname "$0")"
trap 'kill $(jobs -p) 2>/dev/null || true' EXIT
S3MOCK=target/s3mock/s3mock-2.17.0-exec.jar
[ -f "$S3MOCK" ] || mvn -q -B dependency:copy -Dartifact=com.adobe.testing:s3mock:2.17.0:jar:exec -DoutputDirectory=target/s3mock
if ! curl -s -o /dev/null http://127.0.0.1:9090/; then
  java -Dcom.adobe.testing.s3mock.domain.initialBuckets=beneficiary-files -jar "$S3MOCK" > target/s3mock.log 2>&1 &
  for _ in $(seq 90); do curl -s -o /dev/null http://127.0.0.1:9090/ && break; sleep 1; done
fi
if [ ! -f target/stand-in.p12 ]; then
  mkdir -p target
  keytool -genkeypair -alias stand-in -keyalg RSA -validity 3650 -dname CN=www.jawalsms.net -ext SAN=dns:www.jawalsms.net \
    -storetype PKCS12 -keystore target/stand-in.p12 -storepass stand-in
fi
case "${1:-}" in
  test)
    mysql -u root < src/main/resources/db/setup.sql
    mvn -B test ;;
  start)
    java stubs/MessagingStandIn.java "$(sed -n 's/^jalrobex_attendance_ws_basic_auth_base64=//p' src/main/resources/messages.properties)" &
    mvn -B spring-boot:run ;;
  *)
    echo "usage: bash run.sh test|start" >&2; exit 2 ;;
esac
