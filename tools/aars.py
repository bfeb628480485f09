#!/usr/bin/env python3
# Pre-step before Maven: makes each AAR dependency a plain jar in the local repository (idempotent).
import glob, os, re, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
repo = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
work = os.path.join(root, 'target', 'aar')
os.makedirs(work, exist_ok=True)
tree = os.path.join(work, 'tree.txt')
mvn = ['mvn', '-B', '-q'] + (['-o'] if '-o' in sys.argv else [])


def path(g, a, v, ext):
    return os.path.join(repo, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))


def strip_aar_types():
    changed = 0
    for pom in glob.glob(os.path.join(repo, '**', '*.pom'), recursive=True):
        with open(pom, encoding='utf-8', errors='replace') as f:
            text = f.read()
        if '<type>aar</type>' in text:
            with open(pom, 'w', encoding='utf-8') as f:
                f.write(re.sub(r'\s*<type>aar</type>', '', text))
            changed += 1
    return changed


for attempt in range(40):
    if os.path.exists(tree):
        os.remove(tree)
    ok = subprocess.run(mvn + ['-f', os.path.join(root, 'pom.xml'), 'dependency:tree', '-DoutputFile=' + tree],
                        stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL).returncode == 0
    changed = strip_aar_types()
    text = open(tree).read() if ok else ''
    if ok and ':aar:' not in text:
        break
    if not changed:
        sys.exit('aars.py: dependency:tree fails; run: mvn dependency:tree')
else:
    sys.exit('aars.py: dependency:tree does not settle')

needed = []
for g, a, v in sorted(set(re.findall(r'([\w.\-]+):([\w.\-]+):jar:(?:[\w.\-]+:)?([\w.\-]+):\w+\s*$', text, re.M))):
    pom = path(g, a, v, 'pom')
    if os.path.exists(pom) and '<packaging>aar</packaging>' in open(pom, encoding='utf-8', errors='replace').read() \
            and not os.path.exists(path(g, a, v, 'jar')):
        needed.append((g, a, v))

missing = [n for n in needed if not os.path.exists(path(*n, 'aar'))]
if missing:
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                   '</dependency>' % n for n in missing)
    with open(os.path.join(work, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId>'
                '<version>1</version><dependencies>%s</dependencies></project>' % deps)
    subprocess.run(mvn + ['-f', os.path.join(work, 'pom.xml'), 'dependency:resolve'], check=True)

for g, a, v in needed:
    jar = path(g, a, v, 'jar')
    with zipfile.ZipFile(path(g, a, v, 'aar')) as aar, zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED) as out:
        seen = set()
        inner = [n for n in aar.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in inner:
            with aar.open(name) as f, zipfile.ZipFile(f) as z:
                for e in z.infolist():
                    if e.filename not in seen and not e.is_dir():
                        seen.add(e.filename)
                        out.writestr(e, z.read(e))
        if not seen:
            out.writestr('META-INF/MANIFEST.MF', 'Manifest-Version: 1.0\n')
    os.replace(jar + '.tmp', jar)
    with open(os.path.join(os.path.dirname(jar), '_remote.repositories'), 'a') as f:
        f.write('%s-%s.jar>=\n' % (a, v))
print('aars.py: %d AARs made jars' % len(needed))
